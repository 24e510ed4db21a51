/*
 * A field-less marker class, so the type alone carries its meaning.
 */
package com.hx.modao.ui.event;

public class OrderCancelEvent {
}
