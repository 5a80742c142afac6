#version 120

// disfiguration : force du brouillage de l'alpha (0 = sphère nette)
// grainIntensity : force du grain (0 = pas de grain)
uniform float disfiguration;
uniform float grainIntensity;

varying vec4 vColor;
varying vec3 vPos;

float hash(vec3 p) {
    return fract(sin(dot(p, vec3(12.9898, 78.233, 37.719))) * 43758.5453);
}

void main() {
    float noise = hash(floor(vPos * 8.0));
    float grain = (hash(vPos * 97.0) - 0.5) * 0.2 * grainIntensity;
    float alpha = vColor.a * (1.0 - disfiguration * noise);
    gl_FragColor = vec4(clamp(vColor.rgb + grain, 0.0, 1.0), clamp(alpha, 0.0, 1.0));
}
