/*
 * Keeps per-class encoders in two maps, one of oc.d_2 encoders and one of oc.f_2 serializers, and
 * hands both to a new qc.e_2 writer each time i() writes an object. Registering a class in either
 * map removes it from the other, so a class has at most one entry. Types with no entry go to the
 * fallback c, which by default throws.
 */
package qc;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oc.a_2;
import oc.g_2;

public final class d_2 implements pc.b_2 {

    /**
     * The default fallback throws oc.b_2 naming the value's class.
     */
    private static final oc.d_2 e = (obj, json) -> {
        l(obj, (oc.e_2) json);
    };

    private static final oc.f_2
        f = (obj, json) -> m((String) obj, (g_2) json);

    private static final oc.f_2
            g = (obj, json) -> n((Boolean) obj, (g_2) json);

    private static final b_2 h = new b_2();

    private static final class b_2 implements oc.f_2 {
        /**
         * Formats dates as ISO-8601 in UTC with milliseconds; the epoch instant becomes
         * "1970-01-01T00:00:00.000Z".
         */
        private static final DateFormat a = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US
        );

        static {
            a.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void a(Object src, Object json) throws IOException {
            b((Date) src, (g_2) json);
        }

        public void b(Date src, g_2 json) throws IOException {
            String dateStr = a.format(src);
            json.b(dateStr);
        }
    }

    private final Map<Class<?>, oc.d_2> a = new HashMap<>();
    private final Map<Class<?>, oc.f_2> b = new HashMap<>();

    private oc.d_2 c = e;
    /**
     * Passed to each writer as its null setting; false unless k(true) is called.
     */
    private boolean d = false;

    private static void l(Object src, oc.e_2 json) {
        throw new oc.b_2("Couldn't find encoder for type "
                + src.getClass().getCanonicalName());
    }

    private static void m(String src, g_2 generator) throws IOException {
        generator.b(src);
    }

    private static void n(Boolean src, g_2 generator) throws IOException {
        generator.f(src);
    }

    public a_2 i() {
        return new a_2() {
            @Override
            public void a(Object src, Writer dest) throws IOException {
                e_2 writer = new e_2(
                        dest, d_2.this.a, d_2.this.b, d_2.this.c, d_2.this.d
                );
                writer.k(src, false);
                writer.u();
            }

            // Any IOException is dropped, and whatever text was written before it is returned.
            @Override
            public String b(Object src) {
                StringWriter dest = new StringWriter();
                try {
                    a(src, dest);
                } catch (IOException e) {
                }
                return dest.toString();
            }
        };
    }

    /**
     * Preloads String, Boolean and Date so they encode without a module; a later a or p call for
     * the same class replaces them.
     */
    public d_2() {
        p(String.class, f);
        p(Boolean.class, g);
        p(Date.class, h);
    }

    public d_2 j(pc.a_2 module) {
        module.a(this);
        return this;
    }

    public d_2 k(boolean serializeNulls) {
        this.d = serializeNulls;
        return this;
    }

    @Override
    public d_2 a(Class clazz, oc.d_2 encoder) {
        a.put(clazz, encoder);
        b.remove(clazz);
        return this;
    }

    public d_2 p(Class<?> clazz, oc.f_2 serializer) {
        b.put(clazz, serializer);
        a.remove(clazz);
        return this;
    }
}
