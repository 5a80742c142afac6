#version 120

// Brouillard de fumée : sphère colorée (couleur par sommet), position passée au fragment pour le bruit.
varying vec4 vColor;
varying vec3 vPos;

void main() {
    vColor = gl_Color;
    vPos = gl_Vertex.xyz;
    gl_Position = gl_ModelViewProjectionMatrix * gl_Vertex;
}
