package unnamed;

public final class t90 {
    public static void ֏(String name) {
        throw new NullPointerException(name);
    }
}
