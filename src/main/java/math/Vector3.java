package math;

/** 3维空间向量
 *
 */
public final class Vector3 {
    public static final Vector3 ZERO = new Vector3(0, 0, 0); //零向量
    public static final Vector3 UNIT_X = new Vector3(1, 0, 0); //单位基向量(沿X轴方向)
    public static final Vector3 UNIT_Y = new Vector3(0, 1, 0); //单位基向量(沿Y轴方向)
    public static final Vector3 UNIT_Z = new Vector3(0, 0, 1); //单位基向量(沿Z轴方向)

    /** 构造一个零向量
     *
     */
    public Vector3() {

    }

    /** 使用array三个成员分别对应xyz构造一个向量
     * @param v [0]: x坐标 [1]: y坐标 [2]: z坐标
     */
    public Vector3(final float v[]) {
        // Reads only the first three elements; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        this.set(v[0], v[1], v[2]);
    }

    /** 输入三个元素构造一个向量
     * @param x x坐标
     * @param y y坐标
     * @param z z坐标
     */
    public Vector3(final float x, final float y, final float z) {
        this.set(x, y, z);
    }

    /** 使用复制构造向量
     * @param v 另一个向量
     */
    public Vector3(final Vector3 v) {
        // Copies the three values; the new vector does not share state with v.
        this.setVector(v);
    }

    /** 给向量的x, y, z坐标都加上指定的值
     * @param addX x坐标需要加上的值
     * @param addY y坐标需要加上的值
     * @param addZ z坐标需要加上的值
     */
    public final void addValues(final float addX, final float addY, final float addZ) {
        this.x += addX;
        this.y += addY;
        this.z += addZ;
    }

    /** 向量加法 this = this + v
     * @param v 一个向量
     */
    public final void add(final Vector3 v) {
        this.x += v.x;
        this.y += v.y;
        this.z += v.z;
    }

    /** 向量叉积
     * @param v 一个向量
     * @return 结果向量
     */
    public final Vector3 cross(final Vector3 v) {

        // Returns a new vector and leaves this unchanged; UNIT_X cross UNIT_Y gives UNIT_Z.
        return new Vector3(
                this.y * v.z - this.z * v.y, // x坐标
                this.z * v.x - this.x * v.z, // y坐标
                this.x * v.y - this.y * v.x); // z坐标
    }

    /** 计算当前向量与给定向量的距离的平方
     * @param v 一个向量
     * @return 当前向量与给定向量的距离的平方
     */
    public final float distanceSquared(final Vector3 v) {
        // Skips the square root, e.g. (1,2,3) to (4,6,3) gives 9 + 16 = 25.
        final float dx = this.x - v.x;
        final float dy = this.y - v.y;
        final float dz = this.z - v.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** 向量数除 this = this / fScalar，标量为0时不变
     * @param fScalar 标量
     */
    public final void divide(final float fScalar) {
        // Dividing by zero leaves the vector unchanged instead of filling it with infinity or NaN.
        if (fScalar != 0.0f) {
            this.x /= fScalar;
            this.y /= fScalar;
            this.z /= fScalar;
        }
    }

    /** 计算两个向量的点积
     * @param v 一个向量
     * @return 点积
     */
    public final float dot(final Vector3 v) {
        return this.x * v.x + this.y * v.y + this.z * v.z;
    }

    /** 向量模长
     * @return 模长（欧几里得距离）
     */
    public final float length() {
        return (float) Math.sqrt(this.lengthSquared());
    }

    /** 向量模长平方
     * @return 模长平方
     */
    public final float lengthSquared() {
        return this.x * this.x + this.y * this.y + this.z * this.z;
    }

    /** 向量数乘
     * @param fScalar 标量
     */
    public final void scale(final float fScalar) {
        this.x *= fScalar;
        this.y *= fScalar;
        this.z *= fScalar;
    }

    /** 向量分量相乘 this = {x * v.x, y * v.y, z * v.z}
     * @param v 一个向量
     */
    public final void multiply(final Vector3 v) {
        // Component-wise product, not the dot product; (1,2,3) times (2,2,2) gives (2,4,6).
        this.x *= v.x;
        this.y *= v.y;
        this.z *= v.z;
    }

    /** 向量单位化
     * @return 原模长
     */
    public final float normalize() {
        final float fLength = this.length();
        // A zero vector stays zero; (3,4,0) becomes (0.6,0.8,0) and 5 is returned.
        if (fLength != 0.0f) {
            this.x /= fLength;
            this.y /= fLength;
            this.z /= fLength;
        }
        return fLength;
    }

    /** 判断两个向量的点积是否大于0
     * @param v 一个向量
     * @return 点积大于0则返回true, 否则返回false
     */
    public final boolean isDotPositive(final Vector3 v) {
        // False for perpendicular vectors and when either vector is zero.
        return this.dot(v) > 0;
    }

    /** 使用给定xyz值初始化当前向量
     * @param x x坐标
     * @param y y坐标
     * @param z z坐标
     */
    public final void set(final float x, final float y, final float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** 使用给定向量初始化当前向量
     * @param v 一个向量
     */
    public final void setVector(final Vector3 v) {
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }

    /** 向量减法 this = this - v
     * @param v 一个向量
     */
    public final void subtract(final Vector3 v) {
        this.x -= v.x;
        this.y -= v.y;
        this.z -= v.z;
    }

    /** 向量减法 this = this - v * s
     * @param v 一个向量
     * @param s 标量
     */
    public final void subtractScaled(final Vector3 v, final float s) {
        // For example, (5,5,5) minus (1,0,2) scaled by 2 gives (3,5,1).
        this.x -= v.x * s;
        this.y -= v.y * s;
        this.z -= v.z * s;
    }

    /**
     * 初始化为零向量
     */
    public final void setZero() {
        this.set(0, 0, 0);
    }

    /* 向量三元组标量字段 */
    public float x, y, z;
}
