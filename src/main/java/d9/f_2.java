package d9;

/** The result of a lambda that returns nothing (kotlin.Unit), as the app's lambdas return it. */
public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
