/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.ixrera.photo.frames.editor.selfie.camera;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ixrera.photo.frames.editor.selfie.camera.permission.C2D_MESSAGE";
    }
}
