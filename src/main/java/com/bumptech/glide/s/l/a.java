/*
 * Wraps an androidx pool so that objects come from a factory when the pool is empty and pass
 * through a resetter before they go back. The d(...) method builds a synchronized pool with the
 * shared no-op resetter for types implementing f. The e() and f(size) methods build pools of lists
 * whose resetter clears each list. For objects implementing f, acquire calls b(false) and release
 * calls b(true) on the value returned by e().
 */
package com.bumptech.glide.s.l;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class a {

  /**
   * The pools from d(...) share this one instance because it holds no state, and c() casts it to
   * each pool's element type.
   */
  private static final g_2<Object> a = new g_2<Object>() {
    @Override
    public void a(Object instance) {
      // DO NOTHING.
    }
  };

  private static <T extends f> Pools.Pool<T> a(Pools.Pool<T> pool,
      d<T> factory) {
    return b(pool, factory, c());
  }

  private static <T> Pools.Pool<T> b(Pools.Pool<T> pool, d<T> factory,
      g_2<T> resetter) {
    return new e<T>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> g_2<T> c() {
    return (g_2<T>) a;
  }

  public static <T extends f> Pools.Pool<T> d(int size, d<T> factory) {
    // SynchronizedPool guards acquire and release with a lock, and size caps how many idle objects
    // it keeps.
    return a(new Pools.SynchronizedPool<T>(size), factory);
  }

  public static <T> Pools.Pool<List<T>> e() {
    // This uses a default capacity of 20 idle lists.
    return f(20 /*size*/);
  }

  public static <T> Pools.Pool<List<T>> f(int size) {
    return b(new Pools.SynchronizedPool<List<T>>(size), new d<List<T>>() {
          @Override
          public List<T> a() {
            return new ArrayList<T>();
          }
        } /*factory*/,
        new g_2<List<T>>() {
          @Override
          public void a(List<T> object) {
            // Clearing the list means a reused list always starts empty; the pool's size limits
            // how many lists it keeps, not how long a list is.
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

  private static final class e<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> c;
    private final d<T> a;
    private final g_2<T> b;

    e(Pools.Pool<T> pool, d<T> factory,
        g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      // The inner pool returns null when it holds nothing, so the factory creates a new object.
      T result = c.acquire();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          String message = "Created new " + result.getClass();
        }
      }
      // The flag is set to false whether the object is new or reused.
      if (result instanceof f) {
        ((f) result).e().b(false);
      }
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean release(T instance) {
      // The order is flag, then reset, then offer to the inner pool. The resetter runs even if
      // c.release returns false.
      if (instance instanceof f) {
        ((f) instance).e().b(true);
      }
      b.a(instance);
      // This returns false when the inner pool is full, and the instance, already reset, is then
      // dropped.
      return c.release(instance);
    }
  }
}
