package com.bumptech.glide.s.l;

/**
 * State of a pooled object: the pools in {@link a} mark it recycled when it is released and not
 * recycled when it is handed out again.
 */
public class c {
  private volatile boolean recycled;

  public void b(boolean isRecycled) {
    this.recycled = isRecycled;
  }
}
