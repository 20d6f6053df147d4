package net.caldalor.maksapp.application;

/**
 * Root of the application chain. Every onCreate override above calls super first.
 */
abstract public class EmptyBaseApplication extends T.b_2 {
}
