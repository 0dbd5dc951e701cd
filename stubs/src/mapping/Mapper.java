// Relocated name of Coil 1.x's mapper: extends coil.map.Mapper.
package mapping;

public interface Mapper<T, V> extends coil.map.Mapper<T, V> {
}
