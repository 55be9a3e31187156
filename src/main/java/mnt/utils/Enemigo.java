package mnt.utils;

import robocode.Robot;
import robocode.ScannedRobotEvent;

/**
 * Class: Enemigo
 * Representa un enemigo del robot , almacena su posicion y otros datos
 */
public class Enemigo {
	private String nombre = null;
	private double distancia = 0.0;
	private double relAngulo = 0.0;
	private double absAngulo = 0.0;
	private double absRelAng = 0.0;
	private double velocidad = 0.0;
	private double energia = 0.0;
	private double x = 0.0;
	private double y = 0.0;
	private long tiempo = 0;

	/**
	 * Constructor que crea un enemigo desde la percepcion de su radar
	 * 
	 * @param e          Evento del radar, ScannedRobotEvent
	 * @param miRobot    Robot que detecta al otro desde cual se calcula su posición
	 */
	public Enemigo(ScannedRobotEvent e, Robot miRobot) {
		nombre = e.getName();
		distancia = e.getDistance();
		relAngulo = e.getBearing();
		// Absolute bearing to the enemy in degrees: the scan's relative bearing plus our own
		// heading. It is not normalized and can pass 360, which calculaX and calculaY tolerate
		// because they only take its sine and cosine.
		absRelAng = e.getBearing() + miRobot.getHeading();
		// This is the enemy's own heading, not the direction from us to it.
		absAngulo = e.getHeading();
		velocidad = e.getVelocity();
		energia = e.getEnergy();
		tiempo = e.getTime();
		// Position is fixed from where we stand at scan time. With bearing 0 pointing to +Y and 90
		// to +X, we at (100,100) seeing it 50 away at absolute bearing 90 gives (150,100).
		x = RoboMath.calculaX(miRobot.getX(), distancia, absRelAng);
		y = RoboMath.calculaY(miRobot.getY(), distancia, absRelAng);
	}

	/**
	 * Constructor que crea un enemigo con los datos de otro
	 * 
	 * @param e        Enemigo con datos a copiar
	 */
	public Enemigo(Enemigo e) {
		nombre = e.nombre;
		distancia = e.distancia;
		relAngulo = e.relAngulo;
		absAngulo = e.absAngulo;
		absRelAng = e.absRelAng;
		velocidad = e.velocidad;
		energia = e.energia;
		x = e.x;
		y = e.y;
		// The time is copied like the other fields, so the copy keeps the moment of the original
		// scan.
		tiempo = e.getTime();
	}

	/**
	 * setName
	 * Establece el nombre del enemigo
	 * @param nombre		Nombre del enemigo
	 */
	public void setName(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * setDistance
	 * Establece la distancia al enemigo
	 * @param dist			La distancia al enemigo
	 */
	public void setDistance(double dist) {
		this.distancia = dist;
	}

	/**
	 * setBearing
	 * Establece la orientacion del enemigo relativa al robot
	 * @param bearing			El àngulo de orientacion del enemigo
	 */
	public void setBearing(double bearing) {
		this.relAngulo = bearing;
	}


	/**
	 * setHeading
	 * Establece el angulo absoluto del enemigo
	 * @param heading			Angulo absoluto
	 */
	public void setHeading(double heading) {
		this.absAngulo = heading;
	}

	/**
	 * setAbsBearing
	 * Establece la orientacion absoluta con respecto al robot
	 * @param absbearing
	 */
	public void setAbsBearing(double absbearing) {
		this.absRelAng = absbearing;
	}

	/**
	 * setVelocity
	 * Establece la velocidad del enemigo
	 * @param vel			Velocidad
	 */
	public void setVelocity(double vel) {
		this.velocidad = vel;
	}


	/**
	 * setEnergy
	 * Establece la energia conocida del enemigo
	 * @param energy
	 */
	public void setEnergy(double energy) {
		this.energia = energy;
	}


	/**
	 * setX
	 * Establece la posicion en X conocida
	 * @param x
	 */
	public void setX(double x) {
		this.x = x;
	}

	/**
	 * setY
	 * Establece la posicion en Y conocida
	 * @param y
	 */
	public void setY(double y) {
		this.y = y;
	}

	public String getName() {
		return nombre;
	}

	public double getDistance() {
		return distancia;
	}

	public double getEnergy() {
		return energia;
	}

	public double getHeading() {
		return absAngulo;
	}

	/**
	 * Angles are stored in degrees, and each radians getter converts on every call.
	 */
	public double getHeadingRadians() {
		return Math.toRadians(absAngulo);
	}

	public double getBearing() {
		return relAngulo;
	}

	public double getBearingRadians() {
		return Math.toRadians(relAngulo);
	}

	public double getAbsBearing() {
		return absRelAng;
	}

	public double getAbsBearingRadians() {
		return Math.toRadians(absRelAng);
	}

	public double getVelocity() {
		return velocidad;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public long getTime() {
		return tiempo;
	}

}
