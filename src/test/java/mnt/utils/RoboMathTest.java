/*
 * Pins down RoboMath's angle conventions, straight and curved position prediction, bullet physics
 * and geometry helpers with hand-worked cases. Angles in degrees run clockwise from north with y
 * growing upward, and the robot's position and headings come from the stub robot.
 */
package mnt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;

import org.junit.Test;

import robocode.ScannedRobotEvent;

public class RoboMathTest {
	private static final double EPS = 1e-6;
	private RobotDePrueba robot = new RobotDePrueba();

	/**
	 * The scan only supplies heading and velocity; since its bearing and distance are 0, the
	 * position is set afterwards.
	 */
	private Enemigo enemigo(double x, double y, double heading, double velocidad) {
		Enemigo e = new Enemigo(new ScannedRobotEvent("enemigo", 100, 0, 0, Math.toRadians(heading), velocidad, false), robot);
		e.setX(x);
		e.setY(y);
		return e;
	}

	@Test
	public void getBearingFromGunPorDebajoDelRobot() {
		robot.x = 100;
		robot.y = 100;
		// A point straight below the robot may come back as 180 or -180, so only the magnitude is
		// checked.
		assertEquals(180, Math.abs(RoboMath.getBearingFromGun(robot, 100, 50)), EPS);
		assertEquals(135, RoboMath.getBearingFromGun(robot, 150, 50), EPS);
		assertEquals(45, RoboMath.getBearingFromGun(robot, 150, 150), EPS);
		robot.heading = 20;
		robot.gunHeading = 20;
		assertEquals(RoboMath.getBearing(robot, 40, 70), RoboMath.getBearingFromGun(robot, 40, 70), EPS);
	}

	@Test
	public void orientacionesYAngulos() {
		robot.x = 100;
		robot.y = 100;
		robot.heading = 30;
		// With heading 30, absolute bearings 45, 135 and 225 become 15, 105 and -165 once wrapped
		// to plus or minus 180.
		assertEquals(15, RoboMath.getBearing(robot, 150, 150), EPS);
		assertEquals(105, RoboMath.getBearing(robot, 150, 50), EPS);
		assertEquals(-165, RoboMath.getBearing(robot, 50, 50), EPS);
		assertEquals(-165, RoboMath.getBearing(100, 100, 30, 50, 50), EPS);
		// A la misma altura que el robot: al este 90, al oeste -90, menos el heading.
		assertEquals(60, RoboMath.getBearing(robot, 150, 100), EPS);
		assertEquals(-120, RoboMath.getBearing(100, 100, 30, 50, 100), EPS);
		assertEquals(-90, RoboMath.getAbsBearing(robot, new Point2D.Double(50, 100)), EPS);
		assertEquals(Math.PI, RoboMath.getAbsBearingRadians(robot, new Point2D.Double(100, 50)), EPS);
		Point2D origen = new Point2D.Double(0, 0);
		assertEquals(Math.PI / 2, RoboMath.absoluteBearing(origen, new Point2D.Double(10, 0)), EPS);
		assertEquals(Math.PI / 2, RoboMath.angleBetween(origen, new Point2D.Double(10, 0), new Point2D.Double(0, 10)), EPS);
		assertEquals(-90, RoboMath.normalRelativeAngle(270), EPS);
		// The radian version maps -pi to +pi and 3.5 pi to -pi/2.
		assertEquals(Math.PI, RoboMath.normalRelativeAngleR(-Math.PI), EPS);
		assertEquals(-Math.PI / 2, RoboMath.normalRelativeAngleR(3.5 * Math.PI), EPS);
		assertEquals(270, RoboMath.normalAbsoluteAngle(-90), EPS);
		assertEquals(5, RoboMath.normalAbsoluteAngle(725), EPS);
	}

	@Test
	public void posicionesYPrediccionEnLineaRecta() {
		assertEquals(150, RoboMath.calculaX(100, 50, 90), EPS);
		assertEquals(150, RoboMath.calculaY(100, 50, 0), EPS);
		Point2D p = RoboMath.calculaPosicion(new Point2D.Double(100, 100), Math.PI, 50);
		assertEquals(100, p.getX(), EPS);
		assertEquals(50, p.getY(), EPS);
		// Heading 90 at velocity 8 for 10 ticks moves 80 east, from x 100 to 180.
		Enemigo e = enemigo(100, 200, 90, 8);
		assertEquals(180, RoboMath.estimaX(e, 10), EPS);
		assertEquals(200, RoboMath.estimaY(e, 10), EPS);
		assertEquals(180, RoboMath.estimaX(e, 10, 0), EPS);
		// Heading 180 at velocity 5 for 10 ticks leaves x at 100 and takes y from 200 down to 150.
		assertEquals(100, RoboMath.estimaX(100, 180, 5, 10), EPS);
		assertEquals(150, RoboMath.estimaY(200, 180, 5, 10), EPS);
	}

	@Test
	public void prediccionEnArco() {
		Enemigo e = enemigo(100, 200, 0, 8);
		// Turning 10 degrees a tick at velocity 8 follows a circle of radius about 45.84. One
		// tick's chord of about 7.99 at 5 degrees gives (100.696, 207.959), and 36 ticks complete
		// the full 360.
		assertEquals(100.696, RoboMath.estimaX(e, 1, 10), 1e-3);
		assertEquals(207.959, RoboMath.estimaY(e, 1, 10), 1e-3);
		assertEquals(100, RoboMath.estimaX(e, 36, 10), EPS);
		assertEquals(200, RoboMath.estimaY(e, 36, 10), EPS);
		// Hacia el este, un giro a la izquierda sube en Y, alejandose de un robot que esta al sur.
		e = enemigo(400, 300, 90, 8);
		assertTrue(RoboMath.estimaY(e, 5, -10) > 300);
		robot.x = 400;
		robot.y = 100;
		// The third argument is an earlier sighting. From 100 to 90 degrees the enemy turns left,
		// away from the robot at (400,100), so the bullet takes longer than for 80 to 90.
		double izquierda = RoboMath.tiempoDeImpacto(robot, e, enemigo(0, 0, 100, 8), 2, 0.01);
		double derecha = RoboMath.tiempoDeImpacto(robot, e, enemigo(0, 0, 80, 8), 2, 0.01);
		assertTrue(izquierda + " > " + derecha, izquierda > derecha + 1);
	}

	@Test
	public void tiemposDeImpacto() {
		robot.x = 400;
		robot.y = 100;
		Enemigo e = enemigo(400, 300, 90, 8);
		// Power 2 flies at 14 per tick, so t is when 14t matches the distance to the predicted
		// position, within 0.01.
		double t = RoboMath.tiempoDeImpacto(robot, e, 2, 0.01);
		assertEquals(14 * t, RoboMath.distancia(robot, RoboMath.estimaX(e, t), RoboMath.estimaY(e, t)), 0.01);
		t = RoboMath.tiempoDeImpacto(robot, e, 5, 2, 0.01);
		assertEquals(14 * t, RoboMath.distancia(robot, RoboMath.estimaX(400, 90, 5, t), RoboMath.estimaY(300, 90, 5, t)), 0.01);
		t = RoboMath.tiempoDeImpacto(robot, e, enemigo(0, 0, 85, 8), 2, 0.01);
		assertEquals(14 * t, RoboMath.distancia(robot, RoboMath.estimaX(e, t, 5), RoboMath.estimaY(e, t, 5)), 0.01);
		// 100 away at speed 11 is 9.09 ticks, returned as 9.
		assertEquals(9, RoboMath.tiempoDeLLegadaDeBala(robot, new Point2D.Double(400, 200), 3));
	}

	@Test
	public void fisicaDeLasBalas() {
		assertEquals(11, RoboMath.velocidadBala(3), EPS);
		// Damage is 4 per unit of power up to 1, plus 2 more per unit above it: 4, 10 and 16.
		assertEquals(4, RoboMath.dañoPorBala(1), EPS);
		assertEquals(10, RoboMath.dañoPorBala(2), EPS);
		assertEquals(16, RoboMath.dañoPorBala(3), EPS);
		assertEquals(6, RoboMath.vidaRecobrada(2), EPS);
		assertEquals(Math.asin(8.0 / 11), RoboMath.maxAnguloDeHuida(11), EPS);
		// The turn rate at speed 8 is 10 - 0.75*8 = 4 degrees, taken on the speed's magnitude.
		assertEquals(4, RoboMath.turnRate(-8), EPS);
	}

	@Test
	public void geometria() {
		robot.x = 0;
		robot.y = 0;
		assertEquals(5, RoboMath.distancia(robot, 3, 4), EPS);
		assertEquals(5, RoboMath.distancia(robot, enemigo(-3, 4, 0, 0)), EPS);
		assertEquals(5, RoboMath.distancia(1, 1, 4, 5), EPS);
		assertEquals(2.5, RoboMath.ajustar(7.0, -2.5, 2.5), EPS);
		assertEquals(0, RoboMath.ajustar(-3, 0, 30));
		// A point near a side wall gives 0, near the bottom 1, and in the middle of the field 2.
		assertEquals(0, RoboMath.indicePared(new Point2D.Double(40, 300), 800, 600));
		assertEquals(1, RoboMath.indicePared(new Point2D.Double(400, 80), 800, 600));
		assertEquals(2, RoboMath.indicePared(new Point2D.Double(400, 300), 800, 600));
		// Consistent with (10*3 + 14)/4 = 11.
		assertEquals(11, RoboMath.rollingAverage(3, 10, 14), EPS);
	}
}
