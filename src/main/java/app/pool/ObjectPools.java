package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps pools so that released objects pass through a resetter and Poolable objects have their
 * recycled flag kept in step.
 */
public abstract class ObjectPools {

    public interface Poolable {

        RecycleVerifier getStateVerifier();
    }

    public interface ObjectResetter {
        void reset(Object object);
    }

    /** A factory responsible for creating instances of the object the pool caches. */
    public interface ObjectFactory {
        /** Returns a new instance of the type the pool caches. */
        Object create();
    }

    /** Returns a resetter that does nothing. */
    private static ObjectResetter getNoOpResetter() {
        return NO_OP_RESETTER;
    }

    /** Creates a new {@link androidx.core.util.e_2} of the given {@code maxSize} using the given {@code
     factory} to create new instances as necessary. */
    public static androidx.core.util.e_2 createPool(int maxSize, ObjectFactory factory) {
        // Uses the no-op resetter, so released objects keep whatever state they had.
        return withDefaultResetter(new androidx.core.util.g_2(maxSize), factory);
    }

    /** Returns a pool of {@link List}s of size 20. */
    public static androidx.core.util.e_2 createDefaultPool() {
        return createListPool(20);
    }

    /** Returns a pool of {@link List}s that are cleared on release. */
    public static androidx.core.util.e_2 createListPool(int size) {
        // Lists are cleared on release, so every list handed out is empty.
        return wrapPool(
                new androidx.core.util.g_2(size),
                new ObjectFactory() {
                    @Override
                    public List create() {
                        return new ArrayList<>();
                    }
                },
                new ObjectResetter() {
                    @Override
                    public void reset(Object object) {
                        clearList((List) object);
                    }

                    public void clearList(List list) {
                        list.clear();
                    }
                }

        );
    }

    /** Wraps the given pool using the no-op resetter. */
    private static androidx.core.util.e_2 withDefaultResetter(androidx.core.util.e_2 pool, ObjectFactory factory) {
        return wrapPool(pool, factory, getNoOpResetter());
    }

    private static androidx.core.util.e_2 wrapPool(androidx.core.util.e_2 pool, ObjectFactory factory, ObjectResetter resetter) {
        return new ResettingPool(pool, factory, resetter);
    }

    private static final class ResettingPool implements androidx.core.util.e_2 {
        private final androidx.core.util.e_2 pool;

        private final ObjectResetter resetter;

        private final ObjectFactory factory;

        ResettingPool(androidx.core.util.e_2 pool, ObjectFactory factory, ObjectResetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public Object b() {
            // When the wrapped pool yields null, the factory supplies a fresh object. The result
            // is null only if the factory returns null.
            Object result = pool.b();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    new StringBuilder().append("Created new ").append(result.getClass());
                }
            }

            // The recycled flag is cleared before the object is handed out, for both pooled and
            // new objects.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
            }

            return result;
        }

        @Override
        public boolean a(Object element) {

            // Marks the object recycled, then resets it, then offers it to the wrapped pool. Reset
            // runs even if the wrapped pool refuses the object, and its answer is returned
            // unchanged.
            if (element instanceof Poolable) {
                ((Poolable) element).getStateVerifier().setRecycled(true /*isRecycled*/);
            }

            resetter.reset(element);
            return pool.a(element);
        }
    }

    /**
     * Stateless, so one instance is shared by every pool.
     */
    private static final ObjectResetter NO_OP_RESETTER =
            new ObjectResetter() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

}
