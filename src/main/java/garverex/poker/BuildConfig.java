package garverex.poker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
