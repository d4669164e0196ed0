package com.fentatec.used.ui.base;

public class UiBaseMarker {

}
