/*
 * Builds a quad mesh spanning -1 to 1 on both axes, with texture coordinates 0 to 1. It fills one
 * interleaved float array, four floats per vertex (x, y, u, v), then hands it to the mesh.
 */
package com.cydaro.meatball.common;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;

public final class QuadMeshFactory {
	// [x,y,u,v]
	private static float[] vertices = new float[4 * (2 + 2)];	
	
	/**
	 * The static array is rewritten in full on every call before it is passed to the mesh.
	 */
	public static Mesh createQuadMesh() {
		// Vertex n starts at index 4*n. Positions run counterclockwise from bottom-left: (-1,-1),
		// (1,-1), (1,1), (-1,1).
		QuadMeshFactory.vertices[0] = -1.0f;
		QuadMeshFactory.vertices[1] = -1.0f;
		QuadMeshFactory.vertices[4] = 1.0f;
		QuadMeshFactory.vertices[5] = -1.0f;
		QuadMeshFactory.vertices[8] = 1.0f;
		QuadMeshFactory.vertices[9] = 1.0f;
		QuadMeshFactory.vertices[12] = -1.0f;
		QuadMeshFactory.vertices[13] = 1.0f;
		
		// Texture coordinates match the same corners, so (-1,-1) gets (0,0) and (1,1) gets (1,1).
		QuadMeshFactory.vertices[2] = 0.0f;
		QuadMeshFactory.vertices[3] = 0.0f;
		QuadMeshFactory.vertices[6] = 1.0f;
		QuadMeshFactory.vertices[7] = 0.0f;
		QuadMeshFactory.vertices[10] = 1.0f;
		QuadMeshFactory.vertices[11] = 1.0f;
		QuadMeshFactory.vertices[14] = 0.0f;
		QuadMeshFactory.vertices[15] = 1.0f;
		
		// Attribute order must match the array: two position floats, then two texture floats. 1
		// and 16 are libGDX's usage flags for position and texture coordinates.
		Mesh mesh = new Mesh(true, 4, new VertexAttribute(1, 2, "a_position"), new VertexAttribute(16, 2, "a_texCoord"));
		mesh.vertices.setVertices(QuadMeshFactory.vertices, QuadMeshFactory.vertices.length);
		
		return mesh;
	}
}
