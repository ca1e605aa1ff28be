/*
 * An empty, package-private abstract base type used as the options parameter in CommandRequest's
 * constructors.
 */
package com.obvelio.fundo;

abstract class CommandOptions {}
