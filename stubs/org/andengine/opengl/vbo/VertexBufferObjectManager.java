package org.andengine.opengl.vbo;


/** Stand-in for AndEngine (not served): called members only, no GL. */
public class VertexBufferObjectManager {
}
