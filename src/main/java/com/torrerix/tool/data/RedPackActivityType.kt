/*
 * Five constant names for red-packet actions, carrying no data of their own.
 */
package com.torrerix.tool.data

enum class RedPackActivityType { IV_LIST, CUSTOM_LIST, DOWNLOAD, UPLOAD, SAVE }
