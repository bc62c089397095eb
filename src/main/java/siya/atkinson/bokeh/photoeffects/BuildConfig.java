package siya.atkinson.bokeh.photoeffects;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
