package com.sun.kvem;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Dialogs that tell the user something.
 */
public class Question {
  /**
   * Shows a message in a warning dialog over a parent component.
   */
  public static void alertUser(Component parent, String message, String title) {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
  }
}
