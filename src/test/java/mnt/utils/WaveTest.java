/*
 * Checks that a Wave scores the enemy's bin in the shared array once it reaches the enemy, with
 * real-bullet waves counting more.
 */
package mnt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;

import org.junit.Test;

public class WaveTest {
	private static Wave ola(boolean esBala, double[] bins) {
		Wave w = new Wave(esBala);
		w.centro = new Point2D.Double(0, 0);
		w.enemiBearing = 0;
		w.velocidadBala = 14;
		w.dirBearing = RoboMath.maxAnguloDeHuida(14) / 12;
		w.waveGuessFactors = bins;
		return w;
	}

	@Test
	public void pasadaPuntuaElBinDelEnemigoCuandoLlegaLaOla() {
		double[] bins = new double[25];
		Wave bala = ola(true, bins);
		for (int i = 0; i < 6; i++)
			assertFalse(bala.pasada(new Point2D.Double(0, 100)));
		assertTrue(bala.pasada(new Point2D.Double(0, 100)));
		// The real-bullet wave adds 3 to the head-on bin 12.
		assertEquals(3, bins[12], 0);
		// Enemies at 90 degrees to the wave's bearing, past the escape angle, land in the end bins
		// 24 and 0 and add 1 each.
		assertTrue(ola(false, bins).pasada(new Point2D.Double(20, 0)));
		assertTrue(ola(false, bins).pasada(new Point2D.Double(-20, 0)));
		assertEquals(1, bins[24], 0);
		assertEquals(1, bins[0], 0);
	}
}
