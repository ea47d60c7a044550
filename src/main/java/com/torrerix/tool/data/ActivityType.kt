/*
 * Three fixed modes, ADD, DETAIL and EDIT, in that ordinal order.
 */
package com.torrerix.tool.data

enum class ActivityType { ADD, DETAIL, EDIT }
