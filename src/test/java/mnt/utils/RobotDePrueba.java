package mnt.utils;

import robocode.AdvancedRobot;

/**
 * Robot de prueba: sus getters devuelven lo que pone la prueba (campo de 800x600) y guarda las
 * ordenes setAhead y setTurnRightRadians.
 */
class RobotDePrueba extends AdvancedRobot {
	double x, y, heading, gunHeading, velocidad, radarTurnRemaining;
	long tiempo;
	double ahead, turnRightRadians;

	public double getX() { return x; }
	public double getY() { return y; }
	public double getHeading() { return heading; }
	public double getHeadingRadians() { return Math.toRadians(heading); }
	public double getGunHeading() { return gunHeading; }
	public double getVelocity() { return velocidad; }
	public long getTime() { return tiempo; }
	public double getRadarTurnRemaining() { return radarTurnRemaining; }
	public double getBattleFieldWidth() { return 800; }
	public double getBattleFieldHeight() { return 600; }
	public void setAhead(double distance) { ahead = distance; }
	public void setTurnRightRadians(double radians) { turnRightRadians = radians; }
}
