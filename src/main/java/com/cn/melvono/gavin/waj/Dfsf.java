/*
 * Dfsf adds no members and only inherits from Jhkfhj.
 */
package com.cn.melvono.gavin.waj;

public class Dfsf extends Jhkfhj {
}
