package com.torrerix.tool.data

/** A voice recording's data, held by VoiceRecordHolder; nothing reads its fields. */
class VoiceRecordInfo
