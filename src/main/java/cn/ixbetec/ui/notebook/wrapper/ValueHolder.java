/*
 * Holds one value that is set once in the constructor and can then only be read.
 */
package cn.ixbetec.ui.notebook.wrapper;

public class ValueHolder<T> {

    private T value;

    public ValueHolder(T value){
        this.value = value;
    }

    public T getValue(){
        return value;
    }
}
