package mnt.utils;

import java.awt.geom.Point2D;

import robocode.util.Utils;

/**
 * Define la ola que se genera cuando el enemigo dispara.
 */
class WaveEnemiga {
    double velocidadBala;
    boolean isBullet = false;
    Point2D centro;
    double tiempoInicio;
    Point2D posObjetivo;
    double bearingDir;
    /**
     * Both arrays are read and written only at clamped indexes 0 to 30, so each needs at least 31
     * entries.
     */
    double[] GFs;
    double[] HFs;
    int gf;
    int hf;

    /**
     * Negative once the wave front has gone past pos at that tick.
     */
    public double distanciaAPos(long tiempo,Point2D pos) {
        return centro.distance(pos) - velocidadBala*(tiempo-tiempoInicio);
    }
    
    public double getDistancia(Point2D loc) {
        return centro.distance(loc);
    }

    public void hit(Point2D pos) {
        int gf = getGF(pos);
        gf= RoboMath.ajustar(gf, 0, MovimientoMinimoRiesgo.FACTORES);
        HFs[gf] += 1;
    }
    
    public double riesgo(int gf) {
        gf=RoboMath.ajustar(gf, 0, MovimientoMinimoRiesgo.FACTORES);
        
    	// Each distance counts one more, so the bins gf equals hf or this.gf stay finite.
    	return HFs[gf]/(Math.abs(hf-gf)+1)  +  GFs[gf]/(Math.abs(this.gf-gf)+1)/5;
    }

    public double riesgo(Point2D target) {
        return riesgo(getGF(target));
    }
    
    public int getGF(Point2D location) {
    	// The angle is a fraction of the escape angle, so the result runs about 0 to 30 before
    	// clamping, with head-on at 15.
    	double angle = bearingDir * Utils.normalRelativeAngle(RoboMath.absoluteBearing(centro, location) - RoboMath.absoluteBearing(centro, posObjetivo)) / RoboMath.maxAnguloDeHuida(velocidadBala);
    	return (int) Math.round(angle * MovimientoMinimoRiesgo.MITAD_FACTORES) + MovimientoMinimoRiesgo.MITAD_FACTORES;
    }
    
    public boolean pasada(long time, Point2D location) {
    	//Si la bala pasa por nuestra posicion...
        if (velocidadBala*(time-tiempoInicio) >= centro.distance(location) - 18.0) {
        	//Puntuamos el GF.
        	int gf = getGF(location);
        	//Ajustamos el GF.
        	gf = RoboMath.ajustar(gf, 0, MovimientoMinimoRiesgo.FACTORES);
        	
            this.GFs[gf] += 1;
            return true;
        }
        return false;
    }
}
