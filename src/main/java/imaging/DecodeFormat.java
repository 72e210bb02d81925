package imaging;

public enum DecodeFormat {
    /**
     * <p>This is the default.
     */
    PREFER_ARGB_8888,
    PREFER_RGB_565,
    ;
    /**
     * Same constant as the one documented as the default; keep the two in step.
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
