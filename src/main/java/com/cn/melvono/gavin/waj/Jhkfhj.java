/*
 * An empty subclass that takes everything from adfad and adds nothing.
 */
package com.cn.melvono.gavin.waj;

import andoid.com.cn.gavin.wad.adfad;

public class Jhkfhj extends adfad {
}
