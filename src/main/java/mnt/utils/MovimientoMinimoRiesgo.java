/*
 * Steers an AdvancedRobot by orbiting the enemy and choosing the direction that meets the fewest
 * expected enemy bullets. Each onScannedRobot call turns an enemy energy drop into a bullet wave
 * and adds a wave with statistic rows for the current situation. It then refreshes the stored
 * positions and speeds and drops waves that have passed. Hit events adjust the tracked enemy
 * energy and credit bullet impacts to the nearest wave. hacerMovimiento, run every turn, picks an
 * orbit direction and sends setAhead and setTurnRightRadians toward a point kept inside the field.
 */
package mnt.utils;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import robocode.AdvancedRobot;
import robocode.Bullet;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

/**
 *	Class: MovimientoMinimoRiesgo
 *	Movimiento de minimo riesgo basado en las waves de las balas enemigas.
 */
public class MovimientoMinimoRiesgo {

	/**
	 * There are 15 bins on each side of a middle bin, so each statistic row has FACTORES + 1 = 31
	 * entries, and index 15 is the middle.
	 */
	public static final int MITAD_FACTORES = 15;
	public static final int FACTORES = MITAD_FACTORES * 2;
        
        /**
         * The indices are wall closeness (0..2), acceleration (0..2), lateral speed (0..2) and
         * distance (0..6), then the bin. The arrays are static, so every instance shares them, and
         * waves hold references to these rows rather than copies.
         */
        private static double[][][][] [] guessFactors = new double [3][3][3][7][FACTORES + 1];
        private static double[][][][] [] hitFactors = new double [3][3][3][7][FACTORES + 1];

	/**
	 * The battlefield shrunk by 18 on each side, so a point inside it leaves room for the robot's
	 * half-size against the walls.
	 */
	private Rectangle2D.Double BF;
	/**
	 * Either +1 or -1; it is the sign of our last nonzero lateral velocity and the default orbit
	 * direction.
	 */
	private double bearingDir = 1;
	private double energiaEnemigo;
	private double potenciaBalaE;
	private double ultimaVelocidad;
	private double velocidad;
	private double velocidadLateral;
	private double heading;
	private Point2D posE = new Point2D.Double();
	private Point2D miPos = new Point2D.Double();
	private List<WaveEnemiga> waves = new ArrayList<WaveEnemiga>();
	private double miBearing;
	private long tiempo;
	private double distanciaE;
	private AdvancedRobot miRobot;

	/**
	 * Constructor de la clase. Crea un objeto configurado para manejar el movimiento en combate
	 * de un robot.
	 */
	public MovimientoMinimoRiesgo(AdvancedRobot me) {
          // Puts 1.0 in the middle bin of every hitFactors row, so a row with no data picks the
          // middle as its best bin.
          for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
              for (int k = 0; k < 3; k++)
                for (int l = 0; l < 7; l++)
                  hitFactors[i][j][k][l][MITAD_FACTORES] = 1.0;
          this.miRobot = me;
          BF = new Rectangle2D.Double(18.0, 18.0, me.getBattleFieldWidth() - RoboMath.TAMAÑO_ROBOT, me.getBattleFieldHeight() - RoboMath.TAMAÑO_ROBOT);
          waves.clear();
	}

	/**
	 *	Debe llamarse desde el correspondiente evento en el AdvancedRobot.
	 */
	public void onScannedRobot(ScannedRobotEvent e) {
          // An energy drop above 0 and up to 3 is read as a shot of that power; for example, a 1.5
          // drop gives a speed of 20 - 4.5 = 15.5. Otherwise potenciaBalaE keeps the previous
          // power. On the first scan energiaEnemigo is 0, so no bullet is detected.
          boolean esBala = false;
          double difEnergia = energiaEnemigo - e.getEnergy();
          if ((difEnergia > 0) && (difEnergia <= 3.0)) {
            potenciaBalaE = difEnergia;
            esBala = true;
          }

          // The wave takes posE, tiempo and miPos from the previous scan, because those fields are
          // refreshed only further down.
          WaveEnemiga w = new WaveEnemiga();
          w.isBullet = esBala;
          w.velocidadBala = RoboMath.velocidadBala(potenciaBalaE);
          w.centro = this.posE;
          w.tiempoInicio = this.tiempo;
          w.posObjetivo = this.miPos;
          w.bearingDir = this.bearingDir;
          // Distance buckets are 140 wide and capped at 6, so 450 gives 3 and 1000 gives 6.
          int indiceDistancia = Math.min(6, (int)(this.distanciaE / 140.0));
          // The rounded change in speed: 0 stays 0, a speed-up gives 1 and a slow-down gives 2.
          int indiceAceleracion = (int)Math.round(Math.abs(this.velocidad) - Math.abs(this.ultimaVelocidad));
          if (indiceAceleracion != 0)
            indiceAceleracion = indiceAceleracion < 0 ? 2 : 1;
          // With speeds up to 8, this gives 0, 1 or 2.
          int indiceVelRelativa = (int)(Math.abs(this.velocidadLateral) / 3.0);
          int indicePared = RoboMath.indicePared(this.miPos, miRobot.getBattleFieldWidth(), miRobot.getBattleFieldHeight());
          w.GFs = guessFactors[indicePared][indiceAceleracion][indiceVelRelativa][indiceDistancia];
          w.HFs = hitFactors[indicePared][indiceAceleracion][indiceVelRelativa][indiceDistancia];
          int bestGF = MITAD_FACTORES;
          int bestHF = MITAD_FACTORES;
          // Ties keep the earlier index, so an all-zero row leaves the middle bin 15 as best.
          for (int i = 0; i <= FACTORES; i++) {
            if (w.GFs[i] > w.GFs[bestGF])
              bestGF = i;
            if (w.HFs[i] > w.HFs[bestHF])
              bestHF = i;
          }
          w.hf = bestHF;
          w.gf = bestGF;
          this.waves.add(w);

          miPos = new Point2D.Double(miRobot.getX(), miRobot.getY());
          this.ultimaVelocidad = this.velocidad;
          this.velocidad = miRobot.getVelocity();
          this.tiempo = miRobot.getTime();
          this.heading = miRobot.getHeadingRadians();
          double absBearing = miRobot.getHeadingRadians() + e.getBearingRadians();

          this.distanciaE = e.getDistance();
          this.posE = RoboMath.calculaPosicion(miPos, absBearing, this.distanciaE);

          this.miBearing = RoboMath.absoluteBearing(this.posE, miPos);

          this.energiaEnemigo = e.getEnergy();
          // Our speed across the line from the enemy; when it is exactly 0, bearingDir keeps its
          // old sign.
          this.velocidadLateral = velocidad * Math.sin(heading - miBearing);
          if (this.velocidadLateral != 0.0)
            this.bearingDir = this.velocidadLateral > 0 ? 1 : -1;

          actualizarWaves(miPos, tiempo);
	}

	/**
	 *	Debe llamarse cada turno antes de hacer algun comando de movimiento (setAhead, setTurn, etc).
	 */
	public void hacerMovimiento() {
          miPos = new Point2D.Double(miRobot.getX(), miRobot.getY());
          this.ultimaVelocidad = this.velocidad;
          this.velocidad = miRobot.getVelocity();
          this.tiempo = miRobot.getTime();
          this.heading = miRobot.getHeadingRadians();
          WaveEnemiga sigWave = this.balaMasCercana(this.tiempo, miPos);
          double dir = this.bearingDir;
          if (sigWave == null) {
            Point2D p1 = getReferencePoint(miPos, this.posE, this.bearingDir);
            Point2D p2 = getReferencePoint(miPos, this.posE, -this.bearingDir);
            // The XOR inverts the angle comparison once enemy energy falls below 5.
            if  ((Math.abs(RoboMath.angleBetween(miPos, this.posE, p1)) >= Math.abs(RoboMath.angleBetween(miPos, this.posE, p2))) ^ (this.energiaEnemigo < 5.0))
              dir = this.bearingDir;
            else
              dir = -this.bearingDir;
          } else {
            // Simulates both orbit directions against the waves in flight; ties keep bearingDir.
            double riesgoFwd = calculaRiesgo(miPos, this.bearingDir, velocidad, tiempo, heading);
            double riesgoRew = calculaRiesgo(miPos, -this.bearingDir, velocidad, tiempo, heading);
            dir = riesgoFwd > riesgoRew ? -this.bearingDir : this.bearingDir;
          }

          Point2D proxPos = getReferencePoint(miPos, getCentro(), dir);
          double ang = RoboMath.absoluteBearing(miPos, proxPos) - miRobot.getHeadingRadians();
          // When the point is behind, cos is negative and the robot backs up; tan then turns the
          // front or back toward it.
          miRobot.setAhead(Math.cos(ang) * 100.0);
          miRobot.setTurnRightRadians(Math.tan(ang));
	}

	/**
	 * Simulates the robot tick by tick orbiting the nearest wave's origin until that wave's front
	 * is within 18. It adds that wave's risk at the reached point to the cheaper of the two
	 * directions for the next waves. Each level makes two recursive calls and stops when
	 * balaMasCercana returns null.
	 */
	private double calculaRiesgo(Point2D posInicial, double dir, double velocidad, long tiempo, double heading) {
          WaveEnemiga sigWave = balaMasCercana(tiempo, posInicial);
          if (sigWave == null)
            return 0.0;
          Point2D sigPunto = new Point2D.Double(posInicial.getX(), posInicial.getY());
          do {
            Point2D ref = getReferencePoint(sigPunto, sigWave.centro, dir);
            // A target more than 90 degrees off the heading is simulated by driving in reverse:
            // the heading is flipped and the speed negated.
            if (Math.abs(Utils.normalRelativeAngle(RoboMath.absoluteBearing(sigPunto, ref) - heading)) > (Math.PI / 2.0)) {
              heading = Utils.normalRelativeAngle(heading + Math.PI);
              velocidad = -velocidad;
            }
            // The turn limit in degrees: 10 at rest, 4 at speed 8.
            double maxTurn = Math.toRadians(10.0 - (0.75 * Math.abs(velocidad)));
            double turn = Math.tan(Utils.normalRelativeAngle(RoboMath.absoluteBearing(sigPunto, ref) - heading));
            turn = RoboMath.ajustar(turn, -maxTurn, maxTurn);
            // Negative speed moves toward 0 by 2 per tick. Positive speed rises by 1 up to
            // MAX_VELOCITY, so 3 becomes 4 and 8 stays 8.
            if (velocidad < 0)
              velocidad = Math.min(velocidad + 2.0, 0.0);
            else
              velocidad = Math.min(Math.max(RoboMath.MAX_VELOCITY, velocidad - 2.0), velocidad + 1.0);
            heading = Utils.normalRelativeAngle(heading + turn);
            sigPunto = RoboMath.calculaPosicion(sigPunto, heading, velocidad);
          } while (sigWave.distanciaAPos(tiempo++, sigPunto) > 18.0);
          return sigWave.riesgo(sigPunto) + Math.min(calculaRiesgo(sigPunto, dir,	 velocidad, tiempo, heading), calculaRiesgo(sigPunto, -dir, velocidad, tiempo, heading));
	}

	/**
	 * Starts at an offset of pi/2 + angle from the bearing to the centre. The offset is reduced by
	 * 0.1 before each try until the point 170 away lies inside BF. An offset above pi/2 moves away
	 * from the centre and one below moves toward it.
	 */
	private Point2D getReferencePoint(Point2D start, Point2D orbitCentre,	double circleDir, double angle) {
          double distDelta = (Math.PI / 2.0) + 0.1 + angle;
          Point2D.Double newDestination;
          while (!BF.contains(newDestination = RoboMath.calculaPosicion(start, RoboMath.absoluteBearing(start, orbitCentre) - (circleDir * (distDelta -= 0.1)), 170.0)));
          return newDestination;
	}

	private Point2D getReferencePoint(Point2D start, Point2D orbitCentre, double circleDir) {
          double bestDist = 525.0;
          double closeAngle = -0.1;
          // Beyond 525 the first try uses an offset of pi/2 - 0.1, which closes in slightly;
          // nearer, it uses pi/2 + 0.5, which moves away.
          double angle = orbitCentre.distance(start) > bestDist ? closeAngle : 0.5;
          return getReferencePoint(start, orbitCentre, circleDir, angle);
	}

	/**
	 * The orbit is around the origin of the nearest bullet wave, or around the enemy's last
	 * position when no bullet wave is tracked.
	 */
	private Point2D getCentro() {
          WaveEnemiga e = this.balaMasCercana(this.tiempo, this.miPos);
          if (e == null)
            return this.posE;
          else
            return e.centro;
	}

	private void actualizarBalas(Bullet b) {
          Point2D impact = new Point2D.Double(b.getX(), b.getY());
          // The impact is credited to the bullet wave whose front is nearest to it now. Nothing is
          // recorded when no bullet wave is in flight.
          WaveEnemiga closestWave = null;
          double min = Double.POSITIVE_INFINITY;
          for (WaveEnemiga w : waves) {
            double d = Math.abs(w.distanciaAPos(miRobot.getTime(), impact));
            if (w.isBullet && d < min) {
              min = d;
              closestWave = w;
            }
          }
          if (closestWave == null)
            return;
          closestWave.hit(impact);
	}

	/**
	 *	Debe llamarse desde el correspondiente evento en el AdvancedRobot.
	 */
	public void onBulletHitBullet(BulletHitBulletEvent e) {
          actualizarBalas(e.getHitBullet());
	}

	/**
	 *	Debe llamarse desde el correspondiente evento en el AdvancedRobot.
	 */
	public void onHitByBullet(HitByBulletEvent e) {
          // Adds the 3 x power that the enemy gains from hitting us, so that gain does not distort
          // the next energy difference.
          this.energiaEnemigo += 3.0 * e.getBullet().getPower();
          actualizarBalas(e.getBullet());
	}

	/**
	 *	Debe llamarse desde el correspondiente evento en el AdvancedRobot.
	 */
	public void onBulletHit(BulletHitEvent event) {
          // Removes the damage our bullet caused, so that loss is not mistaken for an enemy shot.
          this.energiaEnemigo -= RoboMath.dañoPorBala(event.getBullet().getPower());
	}

	/**
	 * Only bullet waves more than 18 away count, which skips waves that have already reached pos.
	 */
	private WaveEnemiga balaMasCercana(long tiempo, Point2D pos) {
          WaveEnemiga masCercana = null;
          double min = Double.POSITIVE_INFINITY;
          Iterator<WaveEnemiga> it = waves.iterator();
          while (it.hasNext()) {
            WaveEnemiga w = it.next();
            double d = w.distanciaAPos(tiempo, pos);
            if (w.isBullet && d < min && d > 18.0) {
              min = d;
              masCercana = w;
            }
          }
          return masCercana;
	}

	private void actualizarWaves(Point2D pos, long tiempo) {
          Iterator<WaveEnemiga> it = waves.iterator();
          while (it.hasNext()) {
            WaveEnemiga w = it.next();
            if (w.isBullet) {
              // Bullet waves are dropped once they are more than 40 past pos; other waves are
              // dropped when pasada says they have passed.
              if (w.distanciaAPos(tiempo, pos) < -40.0) {
                it.remove();
              }
            } else if (w.pasada(tiempo, pos)) {
              it.remove();
            }
          }
	}

   
}
