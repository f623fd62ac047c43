/*
 * Ties the generic holder type to ConfigTarget and adds no members.
 */
package garteto.config;

import garteto.core.Holder;

public class ConfigHolder
  extends Holder<ConfigTarget>
{}
