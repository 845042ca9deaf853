package app.push;

/**
 * Constant names become part of event keys, so renaming one changes the keys it produces.
 */
public enum PushStatus {
    SHOWN,
    CLICK;

    private static final tf.a_2 entries =
            tf.b_2.a(values());

}
