package com.sun.kvem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;

/**
 * The device's screen: grey until the KVM opens its window system, white while it is open.
 * It hands the keys it hears to the keyboard handler.
 */
public class EMDevice extends JComponent implements KeyListener {
  private boolean active;

  /**
   * Creates the screen, sized as the device's screen.width by screen.height.
   */
  public EMDevice() {
    setPreferredSize(new Dimension(Device.getIntProperty("screen.width", 176),
                                   Device.getIntProperty("screen.height", 208)));
    setFocusable(true);
    addKeyListener(this);
  }

  /**
   * Sets whether the KVM's window system is open, and repaints.
   */
  public void setActive(boolean active) {
    this.active = active;
    repaint();
  }

  protected void paintComponent(Graphics g) {
    g.setColor(active ? Color.white : Color.gray);
    g.fillRect(0, 0, getWidth(), getHeight());
  }

  /**
   * Hands a key press to the keyboard handler.
   */
  public void keyPressed(KeyEvent e) {
    KeyboardManager.getInstance().getKeyboardHandler().keyPressed(e);
  }

  /**
   * Hands a key release to the keyboard handler.
   */
  public void keyReleased(KeyEvent e) {
    KeyboardManager.getInstance().getKeyboardHandler().keyReleased(e);
  }

  /**
   * Typed keys are not handed on: presses and releases carry them.
   */
  public void keyTyped(KeyEvent e) {
  }
}
