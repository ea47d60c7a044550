// Stand-in for the Pangle crash SDK's crash type (com.bytedance.vf.s.m, not served): only the type the app names.
package com.bytedance.vf.s;

public enum m { ANR }
