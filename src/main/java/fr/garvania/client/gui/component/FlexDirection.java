/*
 * The axis along which FlexNode stacks its children: COLUMN moves y, ROW moves x.
 */
package fr.garvania.client.gui.component;

public enum FlexDirection {
    COLUMN,
    ROW;
}
