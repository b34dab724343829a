package syrabex.redweed.proj;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
