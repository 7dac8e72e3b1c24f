/*
 * Célula obrigatória vazia de uma linha de tabela: %L é o número da linha, %T o título da
 * coluna e %o o texto de preenchimento obrigatório.
 */
package fme;

class TabError
{
	int row;
	String caption;

	TabError(int _row,String _caption) { row = _row; caption = _caption; }

	String msg(String fmt)
	{
		return fmt.replace("%L",Integer.toString(row+1)).replace("%T",caption).replace("%o",CHValid_Msg.OBRIGATORIO);
	}
}
