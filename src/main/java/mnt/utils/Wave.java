package mnt.utils;

import java.awt.geom.Point2D;

import robocode.util.Utils;

/**
 * Define la ola que se genera cuando se dispara la bala.
 */
public class Wave {
    Point2D centro;
    /**
     * Clamped to bins 0 to 24 with 12 as the centre, so it needs at least 25 entries.
     */
    double[] waveGuessFactors;
    boolean esBala = false;
    double enemiBearing;
    double distancia;
    double dirBearing;
    double velocidadBala;
    int peso =1; //si es una bala, se puntua la ola con x3.
    
    public Wave(boolean esBala){
        if(esBala) {
            this.esBala = esBala;
            peso = 3;
        }
    }
    
    /**
     * Each call adds velocidadBala to distancia, so call it exactly once per tick. The test also
     * looks one more step ahead of the front.
     */
    public boolean pasada(Point2D posEnemigo){
    	//Si la distancia final a la que se encuentra el enemigo es menor o igual a la distancia de la ola.
        if(posEnemigo.distance(centro)<= (distancia+=velocidadBala)+velocidadBala) {
        	//Calculamos el GF.
            int gf=(int)Math.round((Utils.normalRelativeAngle(RoboMath.absoluteBearing(centro, posEnemigo)-enemiBearing)/dirBearing)+12.0);
            //Ajustamos el GF.
            gf= RoboMath.ajustar(gf, 0, 24);
            //Puntuamos el GF.
            waveGuessFactors[gf]+=peso;
            return true;
        }
        return false;
    }
}
