/*
 * Tests MovimientoMinimoRiesgo with the stub robot at (400,300) on an 800x600 field. Scans feed it
 * enemy positions and energy, and bullet events feed it hits. One turn of hacerMovimiento is then
 * read back from the recorded setAhead and setTurnRightRadians calls.
 */
package mnt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

import robocode.Bullet;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.ScannedRobotEvent;

public class MovimientoMinimoRiesgoTest {
	private RobotDePrueba robot = new RobotDePrueba();
	private MovimientoMinimoRiesgo movimiento;

	@Before
	public void preparar() {
		robot.x = 400;
		robot.y = 300;
		movimiento = new MovimientoMinimoRiesgo(robot);
	}

	/**
	 * The scanned enemy always has heading 0 and velocity 0; the bearing is in degrees, relative
	 * to the robot's heading of 0.
	 */
	private void escanear(long tiempo, double bearing, double distancia, double energia) {
		robot.tiempo = tiempo;
		movimiento.onScannedRobot(new ScannedRobotEvent("enemigo", energia, Math.toRadians(bearing), distancia, 0, 0, false));
	}

	/**
	 * Un turno de hacerMovimiento: la direccion en que el robot se mueve cruza la linea hacia
	 * (cx, cy), a menos de 45 grados de la perpendicular, y se aleja de ese punto.
	 */
	private void assertOrbita(double cx, double cy) {
		robot.tiempo++;
		movimiento.hacerMovimiento();
		// Half a turn is added when the robot backs up, since it then travels opposite its
		// heading.
		double direccion = Math.toRadians(robot.heading) + Math.atan(robot.turnRightRadians) + (robot.ahead < 0 ? Math.PI : 0);
		double hacia = RoboMath.absoluteBearing(new Point2D.Double(robot.x, robot.y), new Point2D.Double(cx, cy));
		double cos = Math.cos(direccion - hacia);
		// Below -0.7 the angle to the point would exceed about 135 degrees, more than 45 past
		// perpendicular.
		assertTrue("cos " + cos, cos < 0 && cos > -0.7);
	}

	@Test
	public void sinBalasOrbitaAlEnemigo() {
		// Bearing 90 at distance 300 puts the enemy at (700,300).
		escanear(1, 90, 300, 100);
		assertOrbita(700, 300);
	}

	@Test
	public void leeElDisparoPorLaCaidaDeEnergiaYOrbitaElOrigenDeSuOla() {
		escanear(1, 90, 300, 100);
		// The 2-point energy drop moves the enemy to (400,550), yet the orbit is still expected
		// around (700,300), where it stood when the drop began.
		escanear(2, 0, 250, 98);
		assertOrbita(700, 300);
	}

	@Test
	public void nuestroImpactoNoSeLeeComoDisparo() {
		escanear(1, 90, 300, 100);
		// Our power-3 bullet does 16 damage, taking the enemy from 100 to the reported 84; the
		// next scan is only 1 lower.
		movimiento.onBulletHit(new BulletHitEvent("enemigo", 84, new Bullet(90, 700, 300, 3, "yo", "enemigo", false, 1)));
		escanear(2, 0, 250, 83);
		assertOrbita(700, 300);
	}

	@Test
	public void aprendeDondeLeDaLaBalaEnemiga() throws Exception {
		escanear(1, 90, 300, 100);
		escanear(2, 90, 300, 98);
		Field f = MovimientoMinimoRiesgo.class.getDeclaredField("hitFactors");
		f.setAccessible(true);
		// Segmento de la ola: lejos de la pared, sin aceleracion ni velocidad lateral, distancia 300.
		double[] segmento = ((double[][][][][]) f.get(null))[2][0][0][2];
		double antes = segmento[15];
		robot.tiempo = 22;
		// The bullet, at (406,300) heading 270, lies on the line from the wave's origin (700,300)
		// to the robot, so it counts in the head-on bin.
		movimiento.onHitByBullet(new HitByBulletEvent(90, new Bullet(270, 406, 300, 2, "enemigo", "yo", true, 1)));
		assertEquals(antes + 1, segmento[15], 0);
	}

	/**
	 * The centre is 300 above the target, so the target lies at absolute bearing pi; speed 11 is a
	 * power-3 bullet.
	 */
	private static WaveEnemiga ola() {
		WaveEnemiga w = new WaveEnemiga();
		w.centro = new Point2D.Double(400, 500);
		w.posObjetivo = new Point2D.Double(400, 200);
		w.velocidadBala = 11;
		w.bearingDir = 1;
		w.GFs = new double[31];
		w.HFs = new double[31];
		return w;
	}

	@Test
	public void olaEnemigaDeFrenteEsElBin15YUnAnguloDeHuidaLos0Y30() {
		WaveEnemiga w = ola();
		double huida = RoboMath.maxAnguloDeHuida(11);
		assertEquals(15, w.getGF(w.posObjetivo));
		assertEquals(0, w.getGF(RoboMath.calculaPosicion(w.centro, Math.PI - huida, 300)));
		assertEquals(30, w.getGF(RoboMath.calculaPosicion(w.centro, Math.PI + huida, 300)));
		w.hit(w.posObjetivo);
		assertEquals(1, w.HFs[15], 0);
	}

	@Test
	public void riesgoFinitoEnElMejorBin() {
		WaveEnemiga w = ola();
		w.HFs[15] = 1;
		w.gf = 15;
		w.hf = 15;
		assertEquals(1, w.riesgo(15), 0);
	}

	@Test
	public void pasadaSumaUnoAlBinVisitado() {
		WaveEnemiga w = ola();
		assertFalse(w.pasada(25, w.posObjetivo));
		assertTrue(w.pasada(26, w.posObjetivo));
		assertEquals(1, w.GFs[15], 0);
	}
}
