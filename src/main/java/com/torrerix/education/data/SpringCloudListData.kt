/*
 * A list entry whose title, image and size are all strings.
 */
package com.torrerix.education.data

data class SpringCloudListData(val title: String, val img: String, val size: String)
