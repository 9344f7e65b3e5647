package com.bumptech.glide.s.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class a {

  /**
   * One no-op resetter is shared by every pool. It never touches its argument, so the unchecked
   * cast in c() cannot fail at use.
   */
  private static final g_2<Object> a = new g_2<Object>() {
    @Override
    public void a(Object instance) {
      // DO NOTHING.
    }
  };

  private static <T extends f> h.g.k.e<T> a(h.g.k.e<T> pool,
      d<T> factory) {
    return b(pool, factory, c());
  }

  private static <T> h.g.k.e<T> b(h.g.k.e<T> pool, d<T> factory,
      g_2<T> resetter) {
    return new e<T>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> g_2<T> c() {
    return (g_2<T>) a;
  }

  /**
   * Pools of f objects get the no-op resetter. Only the object returned by e() is flagged.
   */
  public static <T extends f> h.g.k.e<T> d(int size, d<T> factory) {
    return a(new h.g.k.g_2<T>(size), factory);
  }

  public static <T> h.g.k.e<List<T>> e() {
    return f(20 /*size*/);
  }

  /**
   * Lists are cleared before being handed back to the inner pool, so a list taken from this pool
   * is always empty. e() uses size 20.
   */
  public static <T> h.g.k.e<List<T>> f(int size) {
    return b(new h.g.k.g_2<List<T>>(size), new d<List<T>>() {
          @Override
          public List<T> a() {
            return new ArrayList<T>();
          }
        } /*factory*/,
        new g_2<List<T>>() {
          @Override
          public void a(List<T> object) {
            object.clear();
          }
        });
  }

  public interface d<T> {
    T a();
  }

  public interface g_2<T> {
    void a(T object);
  }

  public interface f {
    c e();
  }

  private static final class e<T> implements h.g.k.e<T> {
    private final h.g.k.e<T> c;
    private final d<T> a;
    private final g_2<T> b;

    e(h.g.k.e<T> pool, d<T> factory,
        g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T b() {
      // A null from the inner pool means the factory builds a new object. Reused and new f objects
      // alike get b(false).
      T result = c.b();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          String message = "Created new " + result.getClass();
        }
      }
      if (result instanceof f) {
        ((f) result).e().b(false);
      }
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean a(T instance) {
      // The order is flag, then reset, then offer to the inner pool. The resetter runs even if c.a
      // returns false.
      if (instance instanceof f) {
        ((f) instance).e().b(true);
      }
      b.a(instance);
      return c.a(instance);
    }
  }
}
