package mnt.utils;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import robocode.Robot;
import robocode.util.Utils;

/**
 * Final Class: RoboMath
 * Clase final con funciones matematicas varias para usar en RoboCode.
 */
public final class RoboMath {

	// Velocidad máxima de un Tank
    public static final int MAX_VELOCITY = 8;
	
	// tamaño de un tank
    public static final int TAMAÑO_ROBOT = 36;
    
	//Añadimos el cos,seno y tangente a rect para que sea mas util la clase
	/**
	 * calculaX()
	 * Calcula la coordenada X de forma rectangular a partir de un angulo relativo y una distancia
	 * 
	 * @param x           Coordenada a partir del cual se calcula
	 * @param distancia   Distancia desde x al nuevo punto
	 * @param ang         Angulo relativo de orientación
	 * @return
	 **/
	public static double calculaX(double x, double distancia, double ang) {
		// Robocode angles run clockwise from north in degrees, so X uses sine. For example, x 100,
		// distance 50, angle 90 gives 150.
		return x + Math.sin(Math.toRadians(ang)) * distancia;
	}
 
	/**
	 * calculaY()
	 * Calcula la coordenada Y de forma rectangular a partir de un angulo relativo y una distancia
	 * 
	 * @param y           Coordenada a partir del cual se calcula
	 * @param distancia   Distancia desde y al nuevo punto
	 * @param ang         Angulo relativo de orientación
	 * @return
	 **/
	public static double calculaY(double y, double distancia, double ang) {
		// Y uses cosine: angle 0 moves straight up, so y 100, distance 50 gives 150.
		return y + Math.cos(Math.toRadians(ang)) * distancia;
	}
 
	/**
	 * getBearing
	 * Calcula el angulo de orientación relativo del robot con respecto a una coordenada en X e Y
	 * 
	 * @param x           Coordenada en X
	 * @param y           Coordenada en Y
	 * 
	 * @return el angulo de orientación del robot hacia un nuevo punto
	 **/
	public static double getBearing(Robot miRobot, double x, double y) {
		//	usamos una formula que es ligeramente diferente al formato de Robocode;
		double bearing = Math.toDegrees(Math.atan((x - miRobot.getX()) / (y - miRobot.getY()))) - miRobot.getHeading();
		//	ajustando los ángulos basados en los cuadrantes 
		if (y >= miRobot.getY()) {
			//	cuadrante 1, positivo arctan correcto:
			return normalRelativeAngle(bearing);
		} else if (x > miRobot.getX()) {
			//	cuadrante 2, arctan es negativo, así que agregar 180°:
			return normalRelativeAngle(180 + (bearing));
		} else {
			//	cuadrante 3, arctan positivo, restar 180°:
			return normalRelativeAngle(bearing - 180);
		}
	}
 
 
	/**
	 * getBearingFromGun
	 * Calulcula el angulo de orientación relativo hacia un punto desde la pistora del robot
	 * 
	 * @param x           Coordenada en X
	 * @param y           Coordenada en Y
	 * 
	 * @return Orientación del robot a partir de la pistola
	 * @see RoboMath#getBearing(Robot, double, double)
	 **/
	public static double getBearingFromGun(Robot miRobot, double x, double y) {
		//utilizamos atan2, pero la inversa de sen y cos en este caso
		double bearing = Math.toDegrees(Math.atan2(x - miRobot.getX(), y - miRobot.getY())) - miRobot.getGunHeading();
		//	atan2 ya da el angulo correcto en todos los cuadrantes.
		return normalRelativeAngle(bearing);
	}
 
	/**
	 * getBearing
	 * Obtiene el angulo relativo desde la posición y orientación de un robot a otro punto
	 * @param rx
	 * @param ry
	 * @param rang
	 * @param x
	 * @param y
	 * @return
	 */
	public static double getBearing(double rx,double ry,double rang,double x,double y){
	   // usamos una formula que es ligeramente diferente al formato de Robocode
	   double bearing = Math.toDegrees(Math.atan((x-rx)/(y-ry)))-rang;
	   // ajustamos los angulos en los cuadrantes
	   if (y >= ry) {
	     // For points above or level with the robot, plain atan already gives the compass angle.
	     // Below it, atan is off by 180, which the other branches add or subtract.
	     return normalRelativeAngle(bearing);
	   } else if (x > rx) {
	     // cuadrante2
	     return normalRelativeAngle(180 + (bearing));
	   } else {
	     // cuadrante3
	     return normalRelativeAngle(bearing - 180);
	   }
	}
 
	/**
	 * normalRelativeAngle
	 * Normaliza un angulo dado a un angulo dentro del rango permitido por el robot
	 * @param angle Angulo a normalizar
	 * @return Angulo normalizado
	 */
	public static double normalRelativeAngle(double angle){
	   // Delegates to Utils in radians and converts back, leaving the result between -180 and 180
	   // degrees.
	   return Math.toDegrees(Utils.normalRelativeAngle(Math.toRadians(angle)));
	}
 
	/**
	 * normalRelativeAngleR (in radians)
	 * Metodo auxiliar para normalizar el angulo relativo en radianes
  	 * @param r	Angulo a normalizar
	 * @return
	 */
	public static double normalRelativeAngleR(double r) {
	   // Keeps the result in (-pi, pi]. Values already in range return untouched, and the loops
	   // remove any number of full turns. NaN fails every comparison and comes back as NaN.
	   if (r > (-Math.PI) && r <= Math.PI) {
	     return r;
	   }
	   while (r <= -Math.PI) {
	     r = r + (2 * Math.PI);
	   }
	   while (r > Math.PI) {
	     r = r - (2 * Math.PI);
	   }
	   return r;
	}
 
	/**
	 * normalAbsoluteAngle
	 * Normaliza un angulo absoluto a un angulo computado para el robot
	 * @param ang	Angulo
	 * @return
	 */
	public static double normalAbsoluteAngle(double ang) {
	    // Java % keeps the sign of the dividend, so negatives need 360 added. For example, -90
	    // gives 270 and 725 gives 5.
	    if (ang < 0) {
	        return 360 + (ang % 360);
	    } else if (ang >= 360) {
	        return (ang % 360); 
	    } else {
	        return ang;
	    }
	}
 
	/**
	 * estimaX()
	 * Dada una distancia, la orientación y la próxima posición calcula la nueva posicion a partir de x
	 *
	 * Utilizamos:  X = x + V*seno(Θ)
	 *
	 * @param t               Distancia
	 * @return
	 **/
	public static double estimaX(Enemigo e,double t) {
	   // Straight-line extrapolation over t ticks at constant speed along the heading. Heading 90,
	   // speed 8, t 10 adds 80 to x.
	   return e.getX() + Math.sin(Math.toRadians(e.getHeading())) * e.getVelocity() * t;
	}
 
	/**
	 * estimaX()
	 * Dada una distancia, la orientación y la proxima posicion calcula la nueva posicion a partir de x
	 *
	 * Utilizamos:  X = x + V*seno(Θ)
	 *
	 * @param x  Posicion actual en X
	 * @param ang  Orientación
	 * @param distancia
	 * @return
	 **/
	public static double estimaX(double x, double ang, double distancia, double t) {
	   return x + Math.sin(Math.toRadians(ang)) * distancia * t;
	}
 
	/**
	 * estimaX()
	 *  Dada una distancia, la orientación y la proxima posición calcula la nueva posicion a partir de x
	 * 
	 * utilizamos: X = x + R*cos(φ) – R*cos(φ+d)
	 * @param t     Distancia a estimar
	 * @param difAng  Velocidad angular
	 * @return
	 */
	public static double estimaX(Enemigo e, double t, double difAng) {
	   double x;
	   // A turn below 0.00001 per tick is treated as straight, which avoids dividing by a
	   // near-zero difAng.
	   if (Math.abs(difAng) > 0.00001) {
	     //no existe divisiones entre 0
	     double radius = e.getVelocity()/Math.toRadians(difAng);
	     // Total heading change after t ticks, in radians.
	     double tothead = t*Math.toRadians(difAng);
	     x = e.getX() + Math.cos(Math.toRadians(e.getHeading())) * radius - 
	         Math.cos(Math.toRadians(e.getHeading())+tothead)*radius;
	   } else {
	     x = estimaX(e, t);
	   }
	   return x;
	}
 
	/**
	 * estimaY()
	 *  Dada una distancia, la orientación y la proxima posición calcula la nueva posicion a partir de Y
	 *
	 * Utilizamos:  Y = y + V*cos(Θ)
	 *
	 * @param distancia 
	 * @return
	 **/
	public static double estimaY(Enemigo e, double t) {
	   return e.getY() + Math.cos(Math.toRadians(e.getHeading())) * e.getVelocity() * t;
	}
 
	/**
	 * estimaY()
	 *  Dada una distancia, la orientación y la proxima posición calcula la nueva posicion a partir de x
	 *
	 * Utilizamos:  Y = y + V*cos(Θ)
	 *
	 * @param y  Posicion actual en Y
	 * @param ang  Orientación
	 * @param distancia 
	 * @return
	 **/
	public static double estimaY(double y, double ang, double distancia, double t) {
	   return y + Math.cos(Math.toRadians(ang)) * distancia * t;
	}
 
	/**
	 * estimaY()
	 *  Dada una distancia, la orientación y la proxima posición calcula la nueva posicion a partir de Y
	 * 
	 * utilizamos: Y = y + R*sen(φ+d) – R*sen(φ)
	 * @param t     Distancia a estimar
	 * @param difAng  Velocidad angular
	 * @return
	 */
	public static double estimaY(Enemigo e, double t, double difAng) {
	   double y;
	   if (Math.abs(difAng) > 0.00001) {
	     //no existe divisiones entre 0
	     double radio = e.getVelocity()/Math.toRadians(difAng);
	     double tothead = t*Math.toRadians(difAng);
	     y = e.getY() + Math.sin(Math.toRadians(e.getHeading())+tothead)*radio - 
	         Math.sin(Math.toRadians(e.getHeading())) * radio;
	   } else {
	     y = estimaY(e, t);
	   }
	   return y;
	}
 
	/**
	 * aux()
	 *  método auxiliar para calcular la distancia cubiertas por la velocidad de la bala
	 * @param e1            Enemigo
	 * @param e2            Enemigo2
	 * @param tiempo        Distancia a estimar
	 * @param potencia      Potencia de la bala
	 * @return
	 */
	private static double aux(Robot miRobot, Enemigo e, Enemigo e2, double tiempo, double potencia) {
	   // The heading change from e2 to e, normalized to -180..180: negative for a left turn.
	   double difang = normalRelativeAngle(e.getHeading()-e2.getHeading());
       return distancia(miRobot, estimaX(e, tiempo, difang), estimaY(e, tiempo, difang))
       - velocidadBala(potencia) * tiempo;
	}
 
	/**
	 * aux()
	 *  método auxiliar para calcular la distancia cubiertas por la velocidad de la bala
	 * @param e       Enemigo
	 * @param tiempo  Distancia a estimar
	 * @param potencia      Potencia de la bala
	 * @return
	 */
	private static double aux(Robot miRobot, Enemigo e, double tiempo, double potencia) {
	   // Gap between our distance to the predicted enemy position and how far a bullet fired now
	   // travels in that time. It reaches zero at the impact time the secant search looks for.
	   return distancia(miRobot, estimaX(e, tiempo), estimaY(e, tiempo))
		   - velocidadBala(potencia) * tiempo;
	}
 
	/**
	 * aux()
	 *  método auxiliar para calcular la distancia cubiertas por la velocidad de la bala
	 * @param e1            Enemigo
	 * @param vel           Parámetro adicional nuevo
	 * @param tiempo        Distancia a estimar
	 * @param potencia      Potencia de la bala
	 * @return
	 */
	private static double aux(Robot miRobot, Enemigo e, double vel, double tiempo, double potencia) {
	   return distancia(miRobot, estimaX(e.getX(), e.getHeading(), vel, tiempo),
		   estimaY(e.getY(), e.getHeading(), vel, tiempo))
		   - velocidadBala(potencia) * tiempo;
	}
 
	/**
	 * velocidadBala()
	 * Velocidad de la bala de manera horizontal
	 *
	 *  Utilizamos: b = 20 - 3*potencia de la bala
	 *
	 * @param potencia  Potencia de la bala
	 * @return
	 */
	public static double velocidadBala(double potencia) {
	    // Bullet speed 20 - 3p. Power 3 gives 11, power 0.1 gives 19.7, and power 0 gives 20.
	    return (20 - (3 * potencia));
	}
 
	/**
	 * tiempoDeImpacto()
	 * Devuelve el tiempo que devuelve una bala a impactar
	 *
	 * Utilizamos variación de secante para calcular el tiempo de impacto
	 *
	 * @param e1       Enemigo
	 * @param potencia Potencia de la bala
	 * @param error    Error máximo en bala
	 * @return
	 */
	public static double tiempoDeImpacto(Robot miRobot, Enemigo e, double potencia, double error) {
	   // Secant search for the root of aux starting from t = 20 and t = 10, which must differ. It
	   // runs at most 15 steps and stops early when two estimates are within error. It also stops
	   // when two residuals are equal, which would divide by zero. The last estimate is returned
	   // whether or not it converged.
	   double t = 20; //valor inicial de t
	   double ultT = 10; //valor alternativo, no ha de ser igual que el anterior
 
	   //evitamos recalcular las y de res.i-1
	   double auxUltT = aux(miRobot, e, ultT, potencia);
 
	   //si dif Ts < error = 0 sustituimos las 2 t
	   int i = 15; //por si el error es demasiado bajo, mejor poner unas veces limites
	   while(Math.abs(t - ultT) > error && i != 0) {
	        i--;
	        double auxT = aux(miRobot, e, t, potencia);
	        //si auxT y ultT convergen:
	        if (auxT-auxUltT == 0) {
	           break;
	        }
	        //si no tenemos nuestra t
	        double proxT = t - auxT * (t - ultT) / (auxT - auxUltT);
	        ultT = t;
	        t = proxT;
	        auxUltT = auxT;
	   }
	   return t;
	}
 
	/**
	 * tiempoDeImpacto()
	 * Devuelve el tiempoo que devuelve una bala a impactar
	 *
	 * Utilizamos variaciones de secante para calcular el tiempo de impacto
	 *
	 * @param e1       Enemigo
	 * @param vel      Posición extra
	 * @param potencia Potencia de la bala
	 * @param error    Error máximo de la bala
	 * @return
	 */
	public static double tiempoDeImpacto(Robot miRobot, Enemigo e, double vel, double potencia, double error) {
	   // Same secant search, with a straight-line prediction at speed vel.
	   double t = 20; //valor inicial de t
	   double ultT = 10; //valor alternativo, no ha de ser igual que el anterior
 
	   //evitamos recalcular las y de res.i-1
	   double auxUltT = aux(miRobot, e, vel, ultT, potencia);
 
	   //si dif Ts < error = 0 sustituimos las 2 t
	   int i = 15; //por si el error es demasiado bajo, mejor poner unas veces limites
	   while(Math.abs(t - ultT) > error && i != 0) {
	        i--;
                double auxT = aux(miRobot, e, vel, t, potencia);
	        //si auxT y ultT convergen:
                if (auxT - auxUltT == 0) {
	           break;
	        }
	        //si no tenemos nuestra t
	        double proxT = t - auxT * (t - ultT) / (auxT - auxUltT);
	        ultT = t;
	        t = proxT;
	        auxUltT = auxT;
	   }
	   return t;
	}
 
	/**
	 * tiempoDeImpacto()
	 * Devuelve el tiempo que devuelve una bala a impactar
	 *
	 * Utilizamos variaciones de secante para calcular el tiempo de impacto
	 *
	 * @param e1       	Enemigo
	 * @param e2       	Enemigo 2
	 * @param potencia 	Potencia de la bala
	 * @param error    	Error máximo de la bala
	 * @return
	 */
	public static double tiempoDeImpacto(Robot miRobot, Enemigo e,	Enemigo e2, double potencia, double error) {
	   // Same secant search, predicting an arc from the heading change between e and e2.
	   double t = 20; //valor inicial de t
	   double ultT = 10; //valor alternativo, no ha de ser igual que el anterior
 
	   //evitamos recalcular las y de res.i-1
	   double auxUltT = aux(miRobot, e, e2, ultT, potencia);
 
	   //si dif Ts < error = 0 sustituimos las 2 t
	   int i = 15; //por si el error es demasiado bajo, mejor poner unas veces limites
	   while(Math.abs(t - ultT) > error && i != 0) {
	        i--;
	        double auxT = aux(miRobot, e, e2, t, potencia);
	        //si auxT y ultT convergen:
				     if (auxT-auxUltT == 0) {
	              break;
	         }
	        //si no tenemos nuestra t
	        double proxT = t - auxT * (t - ultT) / (auxT - auxUltT);
	        ultT = t;
	        t = proxT;
	        auxUltT = auxT;
	   }
	   return t;
	}
 
	/**
	 * dañoPorBala()
	 * Devuelve el daño efectuado por un bala
	 *
	 * @param potencia Potencia de la bala
	 * @return
	 */
	public static double dañoPorBala(double potencia) {
	   // For power 2 this gives 8 + 2 = 10, and for power 3 it gives 12 + 4 = 16. Power 1 or less
	   // gives 4p.
	   if (potencia > 1) {
	       return ( 4 * potencia) + (2 * (potencia - 1) );
	   }
	   else if (potencia > 3) {
	       return 16;
	   }
	   else {
	       return 4 * potencia;
	   }
	}
 
	/**
	 * sign () - Si el número es positivo o no devuelve (1) o -1
	 *
	 * @param num Número a multiplicar
	 * @return
	 */
	public static int sign (double num) {
	    // Zero counts as negative and returns -1.
	    return (num > 0) ? 1 : -1;
	}
 
	 /**
	 * vidaRecobrada()
	 * Devuelve la vida recibida por un robot con la potencia recibida.
	 *
	 * @param potencia  Potencia de la bala
	 * @return
	 */
	public static double vidaRecobrada(double potencia) {
	    // Energy the shooter regains on a hit, 3 times the power. Power 2 gives 6.
	    return (3 * potencia);
   }
 
	/**
	 * distancia()
	 * devuelve la distancia entre el robot y un enemigo
	 *
	 * @param miRobot Robot propio
	 * @param e Enemigo
	 * @return
	 */
	public static double distancia(Robot miRobot, Enemigo e) {
	    return Math.sqrt(
	           (miRobot.getX() - e.getX()) * (miRobot.getX() - e.getX()) +
	           (miRobot.getY() - e.getY()) * (miRobot.getY() - e.getY()));
	}
 
	 /**
	 * distancia()
	 * devuelve la distancia entre el robot y un punto
	 *
	 * @param miRobot Robot propio
	 * @param x x del punto
	 * @param y y del punto
	 * @return
	 */
	public static double distancia(Robot miRobot, double x, double y) {
	    return Math.sqrt( (miRobot.getX() - x) * (miRobot.getX() - x) + (miRobot.getY() - y) * (miRobot.getY() - y) );
    }
 
    /**
	 * distancia()
	 * devuelve la distancia entre dos puntos
	 *
	 * @param x1 x de un punto
	 * @param y1 y de un punto
	 * @param x2 x de otro punto
	 * @param y2 y de otro punto
	 * @return
	 */
	public static double distancia(double x1, double y1, double x2, double y2) {
	    return Math.sqrt( (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) );
    }
 
	/**
	 * tiempoDeLLegadaDeBala()
	 *  Cálcula el tiempo para que una bala active una pos determinada
	 *
	 *  El tiempo devuelto es en testigos
	 *
	 * @param pos
	 * @param bp Potencia de la bala
	 * @return
	 */
	public static long tiempoDeLLegadaDeBala(Robot miRobot, Point2D pos, double bp) {
	    // Measured from the robot's current position and truncated to whole ticks. 100 pixels at
	    // bullet speed 11 gives 9.
	    return (long) (distancia(miRobot, pos.getX(), pos.getY()) / velocidadBala(bp));
	}
 
	/**
	 * getAbsBearing()
	 * Obtiene la orientación del enemigo (en ángulos)
	 *
	 * @param pos Posicion del Robot
	 * @return Orientación del Robot
	 */
	public static double getAbsBearing(Robot miRobot, Point2D ePos) {
	    // atan2 takes dx first, so the result is a compass bearing: north 0, east 90, south 180,
	    // and west -90.
	    return Math.toDegrees(
	               Math.atan2(
	               ePos.getX() - miRobot.getX(),
	               ePos.getY() - miRobot.getY()
	                ));
	}
 
	 /**
	 * getAbsBearingRadians()
	 * Obtiene la orientación del enemigo en radianes
	 *
	 * @param pos Posicion del Robot
	 * @return Orientación en radianes del Robot
	 */
	public static double getAbsBearingRadians(Robot miRobot, Point2D ePos) {
	    return Math.atan2(ePos.getX() - miRobot.getX(), ePos.getY() - miRobot.getY());
	}
 
	/**
	 * absoluteBearing()
	 * Obtiene el angulo absoluto del robot propio
	 *
	 * @param origen Posicion del centro del torreon
	 * @param objetivo Posición del objetivo
	 *
	 * @return
	 */
	public static double absoluteBearing(Point2D origen, Point2D objetivo) {
	    // Same compass convention in radians. Equal points give atan2(0, 0), which is 0.
	    return Math.atan2(objetivo.getX() - origen.getX(), objetivo.getY() - origen.getY());
	}
 
	/**
	 * ajustar()
	 * Verifica que los valores de movimiento se mantendrán en un rango determinado.
	 *
	 * @param v 	Valor
	 * @param min   Valor mínimo permitido para v
	 * @param max   Valor maximo permitido para v
	 * @return
	 */
	public static double ajustar(double v, double min, double max) {
	    // When min exceeds max, min is returned.
	    return Math.max(min, Math.min(max, v));
	}
 
	 /**
	 * ajustar()
	 * Verifica que los valores de movimiento se mantendrán en un rango determinado.
	 *
	 * @param v 	Valor
	 * @param min Valor mínimo permitido para v
	 * @param max Valor maximo permitido para v
	 * @return
	 */
	public static int ajustar(int v, int min, int max) {
	    return Math.max(min, Math.min(max, v));
	}
 
	/**
	 * maxAnguloDeHuida()
	 * El máximo ángulo que nuestro robot puede estar de la bala giratoria.
	 * @param bulletVelocity Velocidad de la bala
	 * @return
	 */
	public static double maxAnguloDeHuida(double bulletVelocity) {
	    // Maximum escape angle asin(8 / bullet speed). Speed 11 gives about 0.814 rad, roughly
	    // 46.7 degrees. A speed below 8 would give NaN.
	    return Math.asin(MAX_VELOCITY / bulletVelocity);
	}
 
	/**
	 * calculaPosicion()
	 * Conversión de un ángulo polar.
	 *
	 * Utilizamos la fórmula: Y = Rcos(Θ), X = Rsen(Θ)
	 *
	 * pos 		Posición desde donde calcular
	 * ángulo  	Ángulo de orientación
	 * distancia 	Longitud
	 * @return
	 */
	public static Point2D.Double calculaPosicion(Point2D p, double angulo, double distancia) {
	    // The angle is in radians, clockwise from north: 0 moves to +Y and pi/2 to +X.
	    return new Point2D.Double(p.getX() + distancia * Math.sin(angulo), p.getY() + distancia * Math.cos(angulo));
	}
 
	/**
	 * turnRate()
	 * Calculo de la velocidad orbital. Utilizamos la fórmula corta.
	 * @param v Velocidad, en ángulos.
	 * @return
	 */
	public static double turnRate(double v) {
	  // Degrees per tick. Speed 0 gives 10 and speed 8 gives 4.
	  return (10.0 - (0.75 * Math.abs(v)));
	}
 
	/**
	 * angleBetween()
	 * pi normalizado de devolución (entre -pi y pi)
	 *
	 * @param origen Origen de ambos puntos
	 * @param p1     Un punto conocido
	 * @param p2     Otro punto conocido
	 * @return
	 */
	public static double angleBetween(Point2D origin, Point2D p1, Point2D p2) {
	    // Signed angle from p2 to p1 as seen from the origin, kept within -pi to pi.
	    return Utils.normalRelativeAngle(absoluteBearing(origin, p1) - absoluteBearing(origin, p2));
	}
 
	 /**
	 * rollingAverage()
	 * Rolling average
	 *
	 * @param n Recuento
	 * @param oldAverage Viejo promedio
	 * @param newEntry Nueva entrada
	 * @return
	 */
	public static double rollingAverage(double n, double oldAverage, double newEntry) {
	    // n is the number of entries already averaged. n 3, old 10, new 14 gives 11.
	    return ((n * oldAverage) + newEntry) / (n + 1);
	}
        
	/**
	 * indicePared()
	 * 0: cerca de la pared, 1: distancia media, 2: lejos de la pared
	 */
	public static int indicePared(Point2D pos, double bfw, double bfh) {
          // A point within 45 of a wall gives 0, within 100 gives 1, and anything further in gives
          // 2.
          Rectangle2D lejos = new Rectangle2D.Double(100, 100, bfw-200, bfh-200);
          Rectangle2D cerca = new Rectangle2D.Double(45, 45, bfw-90, bfh-90);
          if (!cerca.contains(pos))
            return 0;
          else if (cerca.contains(pos) && !lejos.contains(pos))
            return 1;
          else
            return 2;
	}

}
