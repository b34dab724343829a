package com.openfeint.api;

/**
 * Stand-in for the OpenFeint game network's delegate: nothing to override.
 */
public abstract class OpenFeintDelegate {
}
