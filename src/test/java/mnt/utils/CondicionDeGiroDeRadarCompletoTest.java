/*
 * Checks that CondicionDeGiroDeRadarCompleto holds only when the stub robot reports no radar turn
 * remaining.
 */
package mnt.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CondicionDeGiroDeRadarCompletoTest {
	@Test
	public void soloSeCumpleSinGiroDeRadarPendiente() {
		RobotDePrueba robot = new RobotDePrueba();
		CondicionDeGiroDeRadarCompleto condicion = new CondicionDeGiroDeRadarCompleto(robot);
		robot.radarTurnRemaining = 0.5;
		assertFalse(condicion.test());
		robot.radarTurnRemaining = 0;
		assertTrue(condicion.test());
	}
}
