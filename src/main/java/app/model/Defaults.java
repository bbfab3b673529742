package app.model;

public abstract class Defaults {

    /**
     * Always 0; assigned in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_INDEX;

    // Assigned at class initialization, which also touches the class loader.
    static {
        DEFAULT_INDEX = 0;
        Defaults.class.getClassLoader();
    }
}
