package unnamed;

public final class t90 {
    public static void ֏(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
