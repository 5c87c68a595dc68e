package com.almedex.gezginfest.base;

/**
 * Bu interface back tuşunun basıldığını algılamak için kullanılır;
 * BaseActivity içerisinde hangi fragment'ın backpressed methodunu çalıştıracağını belirtir
 */
public interface OnBackPressListener {

    void onBackPressed();
}
