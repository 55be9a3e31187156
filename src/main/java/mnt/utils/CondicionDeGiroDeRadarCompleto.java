package mnt.utils;

import robocode.AdvancedRobot;
import robocode.Condition;

/**
 *	Class: CondicionDeGiroDeRadarCompleto
 *	Clase auxiliar que crea una interrupcion cuando el radar ya ha rotado lo esperado.
 */
public class CondicionDeGiroDeRadarCompleto extends Condition {
    private AdvancedRobot miRobot;

    public CondicionDeGiroDeRadarCompleto(AdvancedRobot miRobot) {
        this.miRobot = miRobot;
    }

    /**
     * Fires only when no radar turn is pending, compared with exact 0.0, so any leftover remainder
     * keeps it false.
     */
    public boolean test() {
        if (miRobot.getRadarTurnRemaining() == 0.0)
          return true;
        else
          return false;
    }
}
