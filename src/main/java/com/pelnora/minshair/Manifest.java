/*
 * Declares the app's custom permission name string for push messages.
 */
package com.pelnora.minshair;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.pelnora.minshair.permission.JPUSH_MESSAGE";
  }
}
