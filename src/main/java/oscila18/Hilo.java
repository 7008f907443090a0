/*
 * Steps the canvas through mueve in a loop driven by msg, which putMsg sets under the lock before
 * waking the thread; while msg is 0 the thread waits.
 */
package oscila18;

/**Animation thread. Messages: 0 stop, 1 a single step, 2 run continuously*/
class Hilo extends Thread {
  OscilaApplet18 applet;
  int msg = 0;

  Hilo(OscilaApplet18 applet) {
    this.applet = applet;
    setDaemon(true);
  }
  synchronized void putMsg(int msg) {
    this.msg = msg;
    notify();
  }
  public void run() {
    try {
      while (true) {
        int orden;
        synchronized (this) {
          while (msg == 0) {
            wait();
          }
          orden = msg;
          if (orden == 1) {
            // Clearing msg here makes a 1 give a single step, after which the thread waits again.
            msg = 0;
          }
        }
        applet.canvas.mueve();
        if (orden == 2) {
          sleep(50);
        }
      }
    } catch (InterruptedException e) {
    }
  }
}
