package com.e.c.b;

/** Stand-in for the small ORM's optional listener type (see {@link b_2}); the app only passes null. */
public interface e {
}
